package com.github.evveza.ontapi.jena.impl.conf;

import org.apache.jena.enhanced.BuiltinPersonalities;
import org.apache.jena.enhanced.Personality;
import org.apache.jena.rdf.model.RDFNode;
import org.apache.jena.sys.JenaSystem;

/**
 * The personalities of the graph models.
 * A plain stand-in: the lax one is Jena's built-in model personality, with every RDF view and nothing restricted.
 */
public class OntModelConfig {

    static {
        // Static initialisers run in textual order, so Jena is initialised before the field below
        // reads its built-in personality.
        JenaSystem.init();
    }

    public static final Personality<RDFNode> ONT_PERSONALITY_LAX = BuiltinPersonalities.model;
}

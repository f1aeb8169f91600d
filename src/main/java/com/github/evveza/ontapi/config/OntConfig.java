package com.github.evveza.ontapi.config;

import com.github.evveza.ontapi.jena.impl.conf.OntModelConfig;

import org.apache.jena.enhanced.Personality;
import org.apache.jena.rdf.model.RDFNode;
import org.semanticweb.owlapi.model.OntologyConfigurator;

/**
 * OWL-API's configurator with the personality of the graph models.
 * A plain stand-in built on OWL-API's {@link OntologyConfigurator}.
 */
public class OntConfig extends OntologyConfigurator {

    /**
     * Read by each OntologyImpl when constructed, so a new personality reaches only ontologies
     * created afterwards.
     */
    private Personality<RDFNode> personality = OntModelConfig.ONT_PERSONALITY_LAX;

    public Personality<RDFNode> getPersonality() {
        return personality;
    }

    public OntConfig setPersonality(Personality<RDFNode> personality) {
        this.personality = personality;
        return this;
    }

    /**
     * Returns the subclass that copies every setting, ignored imports included.
     */
    @Override
    public OntLoaderConfiguration buildLoaderConfiguration() {
        return new OntLoaderConfiguration(this);
    }
}

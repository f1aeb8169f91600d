/*
 * Loads the pizza and family Turtle resources into one manager with the lax personality and makes
 * pizza import family. It then adds axioms to family that also use the pizza Soho IRI as an object
 * property and a data property. DefaultSubjectDefinitionExtractorProp is applied to every entity
 * in pizza's signature, printing each result size, and then to the Soho IRI itself, whose result
 * must contain 31 axioms.
 */
package com.github.evveza.ontapi.tmp;

import com.github.evveza.ontapi.DataFactory;
import com.github.evveza.ontapi.OntFormat;
import com.github.evveza.ontapi.OntManagers;
import com.github.evveza.ontapi.Ontology;
import com.github.evveza.ontapi.OntologyManager;
import com.github.evveza.ontapi.jena.impl.conf.OntModelConfig;
import com.github.evveza.ontapi.utils.ReadWriteUtils;

import java.util.Set;
import java.util.function.BiFunction;

import org.junit.jupiter.api.Assertions;
import org.semanticweb.owlapi.io.OWLOntologyDocumentSource;
import org.semanticweb.owlapi.model.IRI;
import org.semanticweb.owlapi.model.OWLAxiom;
import org.semanticweb.owlapi.model.OWLObject;
import org.semanticweb.owlapi.model.OWLOntology;
import org.semanticweb.owlapi.model.OWLOntologyCreationException;

public class TmpSubjectDefinitionExtractor {

    public static void main(String... args) throws OWLOntologyCreationException {
        OWLOntologyDocumentSource src1 = ReadWriteUtils.getFileDocumentSource("/ontapi/pizza.ttl", OntFormat.TURTLE);
        OWLOntologyDocumentSource src2 = ReadWriteUtils.getFileDocumentSource("/ontapi/family.ttl", OntFormat.TURTLE);

        final IRI iri = IRI.create("http://www.co-ode.org/ontologies/pizza/pizza.owl#Soho");

        OntologyManager m = OntManagers.createManager();
        // The personality is set before either load, so both ontologies below are read with it.
        m.getOntologyConfigurator().setPersonality(OntModelConfig.ONT_PERSONALITY_LAX);

        DataFactory df = m.getOWLDataFactory();

        final Ontology ont1 = m.loadOntologyFromOntologyDocument(src1);
        Ontology ont2 = m.loadOntologyFromOntologyDocument(src2);

        // The import is added on the graph model; the assertion checks that pizza's import closure
        // now holds both ontologies.
        ont1.asGraphModel().addImport(ont2.asGraphModel());
        Assertions.assertEquals(2, ont1.importsClosure().count());

        // Both axioms go into ont2, the imported ontology, so ont1 sees them only through its
        // import closure.
        ont2.add(df.getOWLDeclarationAxiom(df.getOWLObjectProperty(iri)));
        ont2.add(df.getOWLSubDataPropertyOfAxiom(df.getOWLDataProperty(iri), df.getOWLTopDataProperty()));

        BiFunction<OWLObject, OWLOntology, Set<OWLAxiom>> ext = new DefaultSubjectDefinitionExtractorProp();

        // Each signature entity of ont1 is printed with the number of axioms the extractor returns
        // for it against ont1.
        ont1.signature().forEach(x -> System.out.println(x + " === " + ext.apply(x, ont1).size()));

        // Here the raw IRI is passed instead of an entity, and exactly 31 axioms are expected.
        long c = ext.apply(iri, ont1).size();
        System.out.println(c);
        Assertions.assertEquals(31, c);
    }
}

package com.github.evveza.ontapi.tmp;

import java.util.Collections;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.semanticweb.owlapi.model.IRI;
import org.semanticweb.owlapi.model.OWLAxiom;
import org.semanticweb.owlapi.model.OWLEntity;
import org.semanticweb.owlapi.model.OWLObject;
import org.semanticweb.owlapi.model.OWLOntology;
import org.semanticweb.owlapi.model.parameters.Imports;

/**
 * Gives the axioms that define a subject in an ontology, the way an OWL editor finds where an entity is defined:
 * for an entity, the ontology's own axioms about it;
 * for an IRI, its annotation assertions and the definitions of every entity with that IRI in the imports closure.
 */
public class DefaultSubjectDefinitionExtractorProp implements BiFunction<OWLObject, OWLOntology, Set<OWLAxiom>> {

    @Override
    public Set<OWLAxiom> apply(OWLObject subject, OWLOntology ontology) {
        // An entity gives the axioms of its own kind held by this ontology, imports excluded.
        if (subject instanceof OWLEntity) {
            return definitions((OWLEntity) subject, ontology).collect(Collectors.toSet());
        }
        if (subject instanceof IRI) {
            IRI iri = (IRI) subject;
            // Annotation assertions come from this ontology only; entities are gathered across the
            // imports closure, yet their axioms are looked up in this ontology only. A punned IRI,
            // say a class and an object property both named A, yields the axioms of both; the set
            // drops duplicates.
            return Stream.concat(ontology.annotationAssertionAxioms(iri),
                    ontology.entitiesInSignature(iri, Imports.INCLUDED).flatMap(x -> definitions(x, ontology)))
                    .collect(Collectors.toSet());
        }
        // Anything else, such as a literal or an anonymous expression, gives an immutable empty
        // set.
        return Collections.emptySet();
    }

    private static Stream<? extends OWLAxiom> definitions(OWLEntity entity, OWLOntology ontology) {
        if (entity.isOWLClass()) {
            return ontology.axioms(entity.asOWLClass(), Imports.EXCLUDED);
        }
        if (entity.isOWLObjectProperty()) {
            return ontology.axioms(entity.asOWLObjectProperty(), Imports.EXCLUDED);
        }
        if (entity.isOWLDataProperty()) {
            return ontology.axioms(entity.asOWLDataProperty(), Imports.EXCLUDED);
        }
        if (entity.isOWLAnnotationProperty()) {
            return ontology.axioms(entity.asOWLAnnotationProperty(), Imports.EXCLUDED);
        }
        if (entity.isOWLNamedIndividual()) {
            return ontology.axioms(entity.asOWLNamedIndividual(), Imports.EXCLUDED);
        }
        // The five kinds above leave only the datatype among OWL entity types.
        return ontology.axioms(entity.asOWLDatatype(), Imports.EXCLUDED);
    }
}

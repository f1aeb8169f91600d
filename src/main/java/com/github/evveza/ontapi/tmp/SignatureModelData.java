/*
 * Table of expected figures for each test ontology: total axiom count and the sizes of six
 * signature categories. main regenerates the table by loading every ModelData constant with a
 * fresh OWL-API implementation manager and printing one line per model in the same constructor
 * syntax used by the constants.
 */
package com.github.evveza.ontapi.tmp;

import com.github.evveza.ontapi.OntManagers;
import com.github.evveza.ontapi.tests.ModelData;

import java.util.stream.Stream;

import org.semanticweb.owlapi.model.OWLOntology;
import org.semanticweb.owlapi.model.OWLOntologyManager;

enum SignatureModelData {
    /**
     * Argument order is axioms, named individuals, classes, datatypes, data properties, object
     * properties, annotation properties; for example, PIZZA has 945 axioms, 5 individuals and 100
     * classes.
     */
    PIZZA(ModelData.PIZZA, 945L, 5L, 100L, 2L, 0L, 8L, 3L),
    FAMILY(ModelData.FAMILY, 2845L, 508L, 58L, 2L, 9L, 80L, 1L),
    PEOPLE(ModelData.PEOPLE, 409L, 22L, 60L, 2L, 0L, 14L, 5L),
    CAMERA(ModelData.CAMERA, 77L, 2L, 13L, 2L, 8L, 7L, 1L),
    KOALA(ModelData.KOALA, 76L, 6L, 21L, 2L, 1L, 4L, 2L),
    TRAVEL(ModelData.TRAVEL, 179L, 17L, 36L, 2L, 4L, 6L, 3L),
    WINE(ModelData.WINE, 911L, 161L, 77L, 3L, 1L, 13L, 3L),
    FOOD(ModelData.FOOD, 361L, 57L, 65L, 0L, 0L, 8L, 1L),
    NCBITAXON_CUT(ModelData.NCBITAXON_CUT, 8089L, 971L, 976L, 2L, 3L, 18L, 20L),
    HP_CUT(ModelData.HP_CUT, 219L, 0L, 29L, 3L, 0L, 6L, 23L),
    FAMILY_PEOPLE_UNION(ModelData.FAMILY_PEOPLE_UNION, 10L, 1L, 6L, 1L, 1L, 1L, 1L);

    final ModelData modelData;
    final long axioms;
    final long namedIndividuals;
    final long classes;
    final long datatypes;
    final long dataProperties;
    final long objectProperties;
    final long annotationProperties;

    SignatureModelData(ModelData modelData, long axioms, long namedIndividuals, long classes, long datatypes, long dataProperties, long objectProperties, long annotationProperties) {
        this.modelData = modelData;
        this.axioms = axioms;
        this.namedIndividuals = namedIndividuals;
        this.classes = classes;
        this.datatypes = datatypes;
        this.dataProperties = dataProperties;
        this.objectProperties = objectProperties;
        this.annotationProperties = annotationProperties;
    }

    public static void main(String... args) {
        // This iterates ModelData, not this enum, so the printout covers every ModelData constant,
        // including any without an entry here.
        Stream.of(ModelData.values()).forEach(x -> {
            // A new manager for each model keeps ontologies loaded in earlier iterations out of
            // this one's manager.
            OWLOntologyManager m = OntManagers.createOWLAPIImplManager();
            OWLOntology o = x.fetch(m);
            // individualsInSignature feeds the namedIndividuals column.
            long ni_c = o.individualsInSignature().count();
            long c_c = o.classesInSignature().count();
            long d_c = o.datatypesInSignature().count();
            long dp_c = o.dataPropertiesInSignature().count();
            long op_c = o.objectPropertiesInSignature().count();
            long ap_c = o.annotationPropertiesInSignature().count();
            // x.name() is printed twice, once as the constant name and once as the ModelData
            // reference, so pasted lines only compile where both enums use the same name.
            System.out.printf("%s(ModelData.%s, %d, %d, %d, %d, %d, %d, %d),%n",
                    x.name(), x.name(), o.axioms().count(), ni_c, c_c, d_c, dp_c, op_c, ap_c);
        });
    }
}

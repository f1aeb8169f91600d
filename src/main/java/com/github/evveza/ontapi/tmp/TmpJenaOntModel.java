/*
 * Builds a Jena OWL DL in-memory model in which class C is equivalent to an intersection class
 * named X of classes A and B, then writes the model as TriG to standard output.
 */
package com.github.evveza.ontapi.tmp;

import org.apache.jena.ontology.OntClass;
import org.apache.jena.ontology.OntModel;
import org.apache.jena.ontology.OntModelSpec;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.riot.Lang;

public class TmpJenaOntModel {

    public static void main(String... args) {
        // OWL_DL_MEM is an in-memory specification without a reasoner, so only the asserted
        // triples are written.
        OntModel m = ModelFactory.createOntologyModel(OntModelSpec.OWL_DL_MEM);
        OntClass c = m.createClass("C");
        c.addEquivalentClass(m.createIntersectionClass("X", m.createList(m.createClass("A"), m.createClass("B"))));
        m.write(System.out, Lang.TRIG.getName());
    }
}

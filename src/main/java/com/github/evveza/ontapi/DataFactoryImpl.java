package com.github.evveza.ontapi;

import uk.ac.manchester.cs.owl.owlapi.OWLDataFactoryImpl;

/**
 * A plain stand-in: the {@link DataFactory} is OWL-API's {@link OWLDataFactoryImpl}.
 */
public class DataFactoryImpl extends OWLDataFactoryImpl implements DataFactory {
}

package com.github.evveza.ontapi;

import org.semanticweb.owlapi.model.OWLDataFactory;

/**
 * The data factory of the API.
 * A plain stand-in: implemented by OWL-API's own factory (see {@link DataFactoryImpl}), so its objects equal OWL-API's.
 */
public interface DataFactory extends OWLDataFactory {
}

/*
 * Starts the scratch programs through their main methods, captures what they print with run and
 * checks that output; some tests only require the program to finish without throwing. The file and
 * web tests first write input documents or start a loopback HTTP server. The last test drives
 * DefaultSubjectDefinitionExtractorProp directly over a small ontology.
 */
package com.github.evveza.ontapi.tmp;

import com.github.evveza.ontapi.OntManagers;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.semanticweb.owlapi.model.OWLClass;
import org.semanticweb.owlapi.model.OWLDataFactory;
import org.semanticweb.owlapi.model.OWLObjectProperty;
import org.semanticweb.owlapi.model.OWLOntology;
import org.semanticweb.owlapi.model.OWLOntologyCreationException;
import org.semanticweb.owlapi.model.OWLOntologyManager;

/**
 * Runs each program as it is started and checks what it prints; the programs that assert speak for themselves.
 */
public class TmpProgramsTest {

    /**
     * Swaps System.out for an autoflushing UTF-8 buffer while main runs and puts the old stream
     * back in finally, so an exception from main still reaches the caller with output restored;
     * the text is returned only on normal completion.
     */
    private static String run(Executable main) throws Throwable {
        PrintStream old = System.out;
        ByteArrayOutputStream res = new ByteArrayOutputStream();
        System.setOut(new PrintStream(res, true, StandardCharsets.UTF_8));
        try {
            main.execute();
        } finally {
            System.setOut(old);
        }
        return res.toString(StandardCharsets.UTF_8);
    }

    @Test
    public void testToInputStreamReadsInOrder() throws IOException {
        // Bytes cycle through 0 to 250, so a dropped or duplicated byte shifts every later value
        // and fails the comparison with readAllBytes.
        byte[] data = new byte[20_000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i % 251);
        }
        try (InputStream in = Debug_ToInputStream.toInputStream(out -> out.write(data))) {
            Assertions.assertArrayEquals(data, in.readAllBytes());
        }
    }

    @Test
    public void testToInputStreamRethrowsWriterError() {
        IOException e = Assertions.assertThrows(IOException.class, () -> run(Debug_ToInputStream.WriterError::main));
        Assertions.assertEquals("XXX", e.getMessage());
        // The stream is built outside assertThrows, so building it must not throw; the writer's
        // YYY failure must surface on the first read instead.
        InputStream in = Debug_ToInputStream.toInputStream(out -> {
            throw new IOException("YYY");
        });
        e = Assertions.assertThrows(IOException.class, () -> in.read(new byte[8]));
        Assertions.assertEquals("YYY", e.getMessage());
    }

    @Test
    public void testDirectObjectCache() throws Throwable {
        // Passes only if some printed line is exactly rdfs:comment, with nothing else on it.
        Assertions.assertTrue(run(DirectObjectCache_Test_Tmp::main).lines().anyMatch("rdfs:comment"::equals));
        DirectObjectCache_Test_Tmp.OntologyHeader.main();
    }

    @Test
    public void testLoadSpin() throws Throwable {
        Path dir = Paths.get("").toAbsolutePath();
        Files.writeString(dir.resolve("spin-lite.ttl"), "@prefix owl: <http://www.w3.org/2002/07/owl#> .\n"
                + "<http://example.org/spin-lite> a owl:Ontology .\n");
        // Path.resolve returns the second path as is when it is absolute, so on Windows this
        // writes to that drive path and elsewhere to a file of that name in the working directory;
        // the document is an anonymous ontology importing spin-lite.ttl by its file URI.
        Files.writeString(dir.resolve("g:\\work\\example\\ont-api\\out\\anon-spin.ttl"),
                "@prefix owl: <http://www.w3.org/2002/07/owl#> .\n"
                        + "[] a owl:Ontology ; owl:imports <" + dir.resolve("spin-lite.ttl").toUri() + "> .\n");
        Assertions.assertTrue(run(LoadSpin::main).contains("owl:imports"));
    }

    @Test
    public void testLoadSpinFromWeb() throws Throwable {
        byte[] doc = ("<rdf:RDF\n"
                + "    xmlns:rdf=\"https://www.w3.org/1999/02/22-rdf-syntax-ns#\"\n"
                + "    xmlns:owl=\"http://www.w3.org/2002/07/owl#\">\n"
                + "  <owl:Ontology rdf:about=\"http://spinrdf.org/spin\"/>\n"
                + "  <owl:Class rdf:about=\"http://spinrdf.org/spin#Module\"/>\n"
                + "</rdf:RDF>\n").getBytes(StandardCharsets.UTF_8);
        // Port 0 takes any free loopback port; the proxy properties then send this JVM's
        // plain-HTTP requests to this server, which answers /spin with the RDF/XML document above.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/spin", x -> {
            x.sendResponseHeaders(200, doc.length);
            x.getResponseBody().write(doc);
            x.close();
        });
        server.start();
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            String res = run(LoadSpin.FromWeb::main);
            Assertions.assertTrue(res.contains("<http://spinrdf.org/spin>\n        rdf:type  owl:Ontology"), res);
            Assertions.assertTrue(res.contains("<http://spinrdf.org/spin#Module>\n        rdf:type  owl:Class"), res);
        } finally {
            // Cleared in finally, even when the program or an assertion fails, so later tests
            // connect directly again.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }

    @Test
    public void testReferencingAxiomsByLiteral() throws Throwable {
        ReferencingAxiomsByLiteralTest.InAnnotation.main();
        ReferencingAxiomsByLiteralTest.InDeeps.main();
        ReferencingAxiomsByLiteralTest.NonPositive.main();
    }

    @Test
    public void testSignatureModelData() throws Throwable {
        String[] res = run(SignatureModelData::main).split("\n");
        // One printed line per SignatureModelData constant is expected, the first starting with
        // PIZZA's.
        Assertions.assertEquals(SignatureModelData.values().length, res.length);
        Assertions.assertTrue(res[0].startsWith("PIZZA(ModelData.PIZZA, 945,"), res[0]);
    }

    @Test
    public void testTmpHasValue() throws Throwable {
        String res = run(TmpHasValue::main);
        Assertions.assertTrue(res.contains("Prefix: : <https://stackoverflow.com/questions/65793751#>"), res);
        Assertions.assertTrue(res.contains("hasAge value 35"), res);
        Assertions.assertTrue(res.contains(":Adult "), res);
    }

    @Test
    public void testTmpJenaOntModel() throws Throwable {
        Assertions.assertTrue(run(TmpJenaOntModel::main).contains("owl:intersectionOf  ( <A> <B> )"));
    }

    @Test
    public void testTmpSubjectDefinitionExtractor() throws Throwable {
        TmpSubjectDefinitionExtractor.main();
    }

    @Test
    public void testSubjectDefinitionsByKind() throws OWLOntologyCreationException {
        OWLOntologyManager m = OntManagers.createOWLAPIImplManager();
        OWLDataFactory df = m.getOWLDataFactory();
        // The class and the object property share the IRI A, so the extractor must pick axioms by
        // entity kind: the class gets only the SubClassOf axiom and the property only the
        // functional axiom, one each.
        OWLClass c = df.getOWLClass("A");
        OWLObjectProperty p = df.getOWLObjectProperty("A");
        OWLOntology o = m.createOntology();
        o.add(df.getOWLSubClassOfAxiom(c, df.getOWLThing()), df.getOWLFunctionalObjectPropertyAxiom(p));
        DefaultSubjectDefinitionExtractorProp ext = new DefaultSubjectDefinitionExtractorProp();
        Assertions.assertEquals(1, ext.apply(c, o).size());
        Assertions.assertEquals(1, ext.apply(p, o).size());
        // A literal is neither an entity nor an IRI, so apply falls through to an empty set.
        Assertions.assertTrue(ext.apply(df.getOWLLiteral(1), o).isEmpty());
    }
}

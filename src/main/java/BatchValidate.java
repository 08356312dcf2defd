/*
 * Checks each XML file listed in a manifest (one path per line) against an XSD, then runs it
 * through two compiled XSLT stylesheets. The schema and both stylesheets are compiled once and
 * reused for every file. Results are written beside each input: ".xsd-error" with the parse
 * message when schema validation fails, otherwise ".en.svrl" and ".ro.svrl". Any other failure
 * writes a ".error" marker, and the loop moves on to the next file.
 */
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import net.sf.saxon.s9api.Processor;
import net.sf.saxon.s9api.Serializer;
import net.sf.saxon.s9api.XsltCompiler;
import net.sf.saxon.s9api.XsltExecutable;
import net.sf.saxon.s9api.XsltTransformer;

import org.xml.sax.SAXParseException;

public class BatchValidate {
    public static void main(String[] args) throws Exception {
        if (args.length != 4) {
            throw new IllegalArgumentException("BatchValidate <xsd> <en-xslt> <ro-xslt> <manifest>");
        }

        SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
        schemaFactory.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
        // External schema imports and includes may be resolved only through file URLs.
        schemaFactory.setProperty(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "file");
        Schema xsdSchema = schemaFactory.newSchema(new File(args[0]));

        Processor processor = new Processor(false);
        XsltCompiler compiler = processor.newXsltCompiler();
        XsltExecutable enXslt = compiler.compile(new StreamSource(new File(args[1])));
        XsltExecutable roXslt = compiler.compile(new StreamSource(new File(args[2])));

        List<String> xmlPaths = Files.readAllLines(Path.of(args[3]), StandardCharsets.UTF_8);
        for (String xmlPath : xmlPaths) {
            try {
                try {
                    // A new Validator is made for each file from the shared compiled Schema; a
                    // SAXParseException means the document broke the schema, so both stylesheets
                    // are skipped for it.
                    xsdSchema.newValidator().validate(new StreamSource(new File(xmlPath)));
                } catch (SAXParseException ex) {
                    Files.writeString(Path.of(xmlPath + ".xsd-error"), ex.getMessage(), StandardCharsets.UTF_8);
                    continue;
                }

                // 0 = English stylesheet, 1 = Romanian stylesheet
                for (int lang = 0; lang < 2; lang++) {
                    // load() gives a new transformer from the compiled stylesheet, so runs share
                    // no source, destination or state.
                    XsltTransformer transformer = (lang == 0 ? enXslt : roXslt).load();
                    transformer.setSource(new StreamSource(new File(xmlPath)));
                    Serializer out = processor.newSerializer(new File(xmlPath + (lang == 0 ? ".en.svrl" : ".ro.svrl")));
                    try {
                        transformer.setDestination(out);
                        transformer.transform();
                    } finally {
                        // Closing in finally releases the output file even when the transform
                        // throws; a partial .svrl can then remain next to the .error marker.
                        out.close();
                    }
                }
            } catch (Exception ex) {
                // Reached by I/O errors, validation errors other than parse errors, and stylesheet
                // failures.
                Files.writeString(Path.of(xmlPath + ".error"), "validatorUnavailable", StandardCharsets.UTF_8);
            }
        }
    }
}

/*
 * Validates one XML file against an XSD and prints "XSD OK" on success; with fewer than two
 * arguments it exits with status 2, and a schema violation propagates out of main as an exception.
 */
import java.io.File;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

public class XsdValidate {
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("Usage: XsdValidate <xsd> <xml>");
            System.exit(2);
        }
        SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
        factory.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
        factory.newSchema(new File(args[0])).newValidator().validate(new StreamSource(new File(args[1])));
        System.out.println("XSD OK");
    }
}

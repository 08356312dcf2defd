/*
 * Checks the single-file XSD validator: a valid document makes main print XSD OK to standard
 * output, and a schema violation leaves main as a SAXParseException.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.xml.sax.SAXParseException;

public class XsdValidateTest {
    @Test
    public void validFilePrintsOk() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            XsdValidate.main(new String[] {"examples/order.xsd", "examples/valid.xml"});
        } finally {
            // Restoring the real stream in finally keeps later tests printing normally even if
            // main throws.
            System.setOut(stdout);
        }
        assertEquals("XSD OK", out.toString().trim());
    }

    @Test
    public void schemaViolationLeavesMain() {
        assertThrows(SAXParseException.class,
                () -> XsdValidate.main(new String[] {"examples/order.xsd", "examples/invalid.xml"}));
    }
}

/*
 * Runs the batch validator end to end on temporary copies of the example files and checks which
 * result files it writes beside each input. The manifest lists a valid file, an invalid file and
 * one that does not exist, so a single run covers success, schema failure and the unreadable case,
 * while a second test checks the argument count.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;

public class BatchValidateTest {
    @Test
    public void writesResultsBesideEachFile() throws Exception {
        Path dir = Files.createTempDirectory("batch");
        for (String name : new String[] {"valid.xml", "invalid.xml"}) {
            Files.copy(Path.of("examples", name), dir.resolve(name));
        }
        Files.write(dir.resolve("manifest.txt"), List.of(
                dir + "/valid.xml", dir + "/invalid.xml", dir + "/missing.xml"));

        BatchValidate.main(new String[] {"examples/order.xsd", "examples/en.xsl", "examples/ro.xsl",
                dir + "/manifest.txt"});

        assertTrue(Files.readString(dir.resolve("valid.xml.en.svrl")).contains("Order of 3 items"));
        assertTrue(Files.readString(dir.resolve("valid.xml.ro.svrl")).contains("Comanda de 3 articole"));
        assertTrue(Files.readString(dir.resolve("invalid.xml.xsd-error")).contains("'none' is not a valid value"));
        // An XSD failure on a file leaves no SVRL output for it in either language.
        assertFalse(Files.exists(dir.resolve("invalid.xml.en.svrl")));
        assertFalse(Files.exists(dir.resolve("invalid.xml.ro.svrl")));
        assertTrue(Files.exists(dir.resolve("missing.xml.error")));
    }

    @Test
    public void wrongArgumentCountThrows() {
        assertThrows(IllegalArgumentException.class, () -> BatchValidate.main(new String[] {"examples/order.xsd"}));
    }
}

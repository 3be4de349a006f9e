// Registers the stand-ins of this folder (framework, sign-in, outside services) with the program.
package stubs;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan({"com.we", "com.calvevan", "com.tfedu", "net.calvevan.fileserver"})
public class StubsConfiguration {
}

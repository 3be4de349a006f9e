// Runs a local Kafka broker on 127.0.0.1:9092 for the program (spring-kafka-test's embedded broker); start.sh starts it.
package stubs;

import com.we.base.common.enums.TopicTypeEnum;

import java.util.Arrays;

import org.slf4j.LoggerFactory;
import org.springframework.kafka.test.EmbeddedKafkaBroker;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

public class KafkaBroker {

    public static void main(String[] args) throws InterruptedException {
        ((Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)).setLevel(Level.WARN);
        String[] topics = Arrays.stream(TopicTypeEnum.values()).map(TopicTypeEnum::value).toArray(String[]::new);
        EmbeddedKafkaBroker broker = new EmbeddedKafkaBroker(1, false, 1, topics).kafkaPorts(9092);
        broker.afterPropertiesSet();
        Runtime.getRuntime().addShutdownHook(new Thread(broker::destroy));
        System.out.println("Kafka broker on " + broker.getBrokersAsString());
        Thread.currentThread().join();
    }
}

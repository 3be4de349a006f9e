#!/usr/bin/env bash
# Starts the program: first the Kafka broker (stubs.KafkaBroker on 127.0.0.1:9092) in the background unless something
# listens there already, then the program in the foreground. Builds first when the jar is missing.
# The broker keeps running after the program stops: kill "$(cat stubs/target/kafka-broker.pid)" ends it.
set -e
cd "$(dirname "$0")"
JAR=003_controller/target/activity-003-1.0.0.jar
BROKER_CLASSPATH=stubs/target/broker-classpath.txt

if [ ! -f "$JAR" ]; then
    mvn -B -q -DskipTests package
fi
if [ ! -f "$BROKER_CLASSPATH" ]; then
    mvn -B -q -pl stubs dependency:build-classpath -Dmdep.outputFile="$PWD/$BROKER_CLASSPATH"
fi

listening() { (exec 3<>/dev/tcp/127.0.0.1/9092) 2>/dev/null; }
if ! listening; then
    echo "Starting Kafka on 127.0.0.1:9092 (log: stubs/target/kafka-broker.log)"
    nohup java -cp "stubs/target/classes:$(cat "$BROKER_CLASSPATH")" stubs.KafkaBroker \
        > stubs/target/kafka-broker.log 2>&1 &
    echo $! > stubs/target/kafka-broker.pid
    for _ in $(seq 90); do listening && break; sleep 1; done
    listening || { echo "Kafka did not start, see stubs/target/kafka-broker.log" >&2; exit 1; }
fi
exec java -jar "$JAR" "$@"

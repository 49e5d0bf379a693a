#!/bin/sh
set -e
rm -rf target
javac --release 17 -d target/classes $(find src/main/java stubs -name '*.java')
cp src/main/resources/* target/classes/
jar cf target/LoginPassword.jar -C target/classes loginpassword -C src/main/resources .

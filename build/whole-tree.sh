#!/usr/bin/env bash
# Compiles every file of src/main/java and stubs/ (not only build/sources.include) and writes the
# compiler's errors to target/whole-tree.log, for: python3 ../shared/parts/report target/whole-tree.log
cd "$(dirname "$0")/.."
mvn -B -q -f build/aars.xml initialize
mkdir -p target
mvn -B -Pwhole compile 2>&1 | sed '/BUILD FAILURE/q' > target/whole-tree.log
grep -c '^\[ERROR\]' target/whole-tree.log

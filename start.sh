#!/usr/bin/env bash
# Starts the app under Robolectric, from its launcher, against the stand-in back-end on this machine,
# and acts out the steps read from the file given, else from stdin (README, "Starting the app").
# usage: bash start.sh [--location LATITUDE,LONGITUDE] [STEPS_FILE]
set -euo pipefail
location="31.2304,121.4737"
if [ "${1:-}" = "--location" ]; then location=$2; shift 2; fi
steps=()
if [ $# -gt 0 ]; then steps=("$(realpath "$1")"); fi
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test </dev/null >&2
mkdir -p target/start
java --add-opens java.base/java.lang=ALL-UNNAMED --add-opens java.base/java.lang.ref=ALL-UNNAMED \
  --add-opens java.base/java.util=ALL-UNNAMED --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false \
  -Dnetwork.probe.host=127.0.0.1 -Damap.location.latitude="${location%,*}" -Damap.location.longitude="${location#*,}" \
  -Dstart.out="$PWD/target/start" -cp "app/target/test-classes:app/target/classes:$(cat app/target/classpath.txt)" \
  launcher.Start "${steps[@]}" 2> target/start/stderr.log

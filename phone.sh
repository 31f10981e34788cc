#!/usr/bin/env bash
# The start command: builds the app and starts it on the Robolectric phone (PhoneShell), which
# reads one user command a line from this script's standard input (see README).
cd "$(dirname "$0")"
exec 3<&0
exec mvn -B -q test -Dtest=PhoneShell -DforkCount=0 -Dsurefire.failIfNoSpecifiedTests=false \
    -Drobolectric.usePreinstrumentedJars=false -Dphone.input=/dev/fd/3 "$@" </dev/null

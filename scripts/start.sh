#!/usr/bin/env bash
# Starts the app: the stand-in servers from stubs/server, then SplashActivity in Robolectric; saves a PNG of the
# screen it reaches (start-screen.png, or the path given as the first argument) and prints that screen's texts.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/install-deps.sh
png=$(realpath -m "${1:-start-screen.png}")
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart.png="$png" -DtrimStackTrace=false \
    -Dsurefire.useFile=false | grep -E "^(text:|screen saved)|ERROR|FAIL" || true
test -s "$png"

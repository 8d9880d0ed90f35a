#!/usr/bin/env bash
# Builds the app and runs all tests (Robolectric) on a clean checkout.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/install-deps.sh
mvn -B test "$@"

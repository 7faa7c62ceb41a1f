#!/usr/bin/env bash
# Runs the example game under Robolectric against the stand-in backend (started in-process).
# Usage: bash example/run.sh JOB [STEPS] [ARG] [ACCOUNT] [APPS] [DEVICE]
#   STEPS:   what the player does in the SDK's screens, e.g. "type:et_account=alice;click:btn_login"
#   ACCOUNT: ID:PASSWORD[:STATE] of an account that already exists on the server (STATE: weak, risk,
#            bind_phone, closing, disabled, must_change, may_change; normal when left out)
#   APPS:    ,-separated packages installed on the device (pay and share apps)
#   DEVICE:  emulator for a device that reports an emulator's build values; a phone when left out
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B test -Dtest=ExampleRun -Dsurefire.failIfNoSpecifiedTests=false \
  -Dexample.job="${1:-login}" -Dexample.steps="${2:-}" -Dexample.arg="${3:-}" -Dexample.account="${4:-}" -Dexample.apps="${5:-}" -Dexample.device="${6:-}" \
  | grep -E '^(\[game\]|== |   \[|> |started |\[StandInBackend\]|Tests run:|\[ERROR\])' || true

#!/bin/sh
# Runs CMD ARGS... while the stand-in backend server (stubs/server/StubServer.java) listens on
# 127.0.0.1:443, then stops the server and exits with CMD's status.
# Keys live in target/stub-server/: server.p12 (the server's self-signed key, SAN = every name of
# stubs/server/hosts) and trust.jks (its certificate, password changeit); made only when missing.
# Needs only a JDK (keytool, javac, java) and the right to listen on port 443 (root).
set -e
if [ $# -eq 0 ]; then
    echo "usage: $0 CMD [ARGS...]" >&2
    exit 2
fi
HERE=$(cd "$(dirname "$0")" && pwd)
ROOT=$(cd "$HERE/../.." && pwd)
OUT="$ROOT/target/stub-server"
mkdir -p "$OUT"

if [ ! -f "$OUT/server.p12" ] || [ ! -f "$OUT/trust.jks" ]; then
    rm -f "$OUT/server.p12" "$OUT/trust.jks" "$OUT/server.cer"
    SAN=$(awk '{ for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' "$HERE/hosts")
    keytool -genkeypair -alias stub-server -keyalg RSA -keysize 2048 -validity 3650 \
        -dname "CN=stub-server" -ext "SAN=$SAN" \
        -storetype PKCS12 -keystore "$OUT/server.p12" -storepass changeit -keypass changeit >/dev/null 2>&1
    keytool -exportcert -rfc -alias stub-server -keystore "$OUT/server.p12" -storepass changeit \
        -file "$OUT/server.cer" >/dev/null 2>&1
    keytool -importcert -noprompt -alias stub-server -file "$OUT/server.cer" \
        -storetype JKS -keystore "$OUT/trust.jks" -storepass changeit >/dev/null 2>&1
fi

rm -rf "$OUT/classes"
mkdir -p "$OUT/classes"
javac -encoding UTF-8 -d "$OUT/classes" "$HERE"/*.java

READY="$OUT/ready"
rm -f "$READY"
java -cp "$OUT/classes" StubServer "$HERE/data.json" "$OUT/server.p12" changeit "$READY" \
    >"$OUT/server.log" 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null || true' EXIT INT TERM

tries=0
while [ ! -f "$READY" ]; do
    if ! kill -0 $SERVER 2>/dev/null; then
        echo "stub server did not start; see $OUT/server.log:" >&2
        cat "$OUT/server.log" >&2
        exit 1
    fi
    tries=$((tries + 1))
    if [ $tries -gt 300 ]; then
        echo "stub server did not start within 30 s" >&2
        exit 1
    fi
    sleep 0.1
done

set +e
"$@"
status=$?
kill $SERVER 2>/dev/null
wait $SERVER 2>/dev/null
trap - EXIT INT TERM
exit $status

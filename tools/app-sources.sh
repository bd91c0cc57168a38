#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, phase generate-sources): gathers the compiled tree,
# src/main/java plus the stand-ins in stubs/, minus the files named in build-left-out.txt
# (one path per line, relative to the project directory; # starts a comment).
# usage: app-sources.sh BUILD_DIR   (run from the project base directory)
set -euo pipefail
T=${1:-target}
OUT=$T/app-src
rm -rf "$OUT"; mkdir -p "$OUT"
LIST=build-left-out.txt
left=$(mktemp); trap 'rm -f "$left"' EXIT
[ -f "$LIST" ] && sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$LIST" | sort -u > "$left"
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | sort |
    while read -r f; do echo "$root/$f"; done
done | comm -23 - "$left" | while read -r f; do
  rel=${f#src/main/java/}; rel=${rel#stubs/}
  mkdir -p "$OUT/$(dirname "$rel")"; cp "$f" "$OUT/$rel"
done

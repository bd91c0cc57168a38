#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, phase generate-sources).
#  1. unzips every AAR that maven-dependency-plugin copied to target/aars/{main,test}
#  2. puts each AAR's classes.jar (+ libs/*.jar) on the class path by extracting it
#     into target/classes (compile-scope AARs) or target/test-classes (test-only AARs)
#  3. rewrites the AARs' res/ for aapt 1 (tools/sanitize-res.py) and runs Debian's aapt
#     against framework-res.apk (API 29): R.java for the app package and, via
#     --extra-packages, for every library package; binary resources in target/resources.ap_
# usage: android-res.sh BUILD_DIR   (run from the project base directory)
set -euo pipefail
T=${1:-target}
AAPT=${AAPT:-aapt}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

X=$T/aar-exploded; RES=$T/aar-res; GEN=$T/generated-sources/aapt
rm -rf "$X" "$RES" "$GEN"; mkdir -p "$X" "$RES" "$GEN" "$T/classes" "$T/test-classes"

unjar() { # keeps META-INF/*.kotlin_module (kotlinc needs them for top-level functions)
  unzip -qo "$1" -d "$2" -x 'META-INF/MANIFEST.MF' >/dev/null 2>&1 || [ $? -eq 11 ]
}
explode() { # $1 aar file, $2 dest dir for classes
  local aar=$1 cls=$2 name j; name=$(basename "$aar" .aar)
  mkdir -p "$X/$name"; unzip -qo "$aar" -d "$X/$name"
  if [ -f "$X/$name/classes.jar" ]; then unjar "$X/$name/classes.jar" "$cls"; fi
  for j in "$X/$name"/libs/*.jar; do unjar "$j" "$cls"; done
}

# names of the android: attributes the -I framework defines (API 29 for Debian's apk)
FWATTRS=$T/framework-attrs.txt
"$AAPT" dump resources "$FRAMEWORK" 2>/dev/null | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z0-9_]+' \
  | sed 's|.*android:attr/||' | sort -u > "$FWATTRS"

# R for the second app namespace some files import, and for the dora stand-in in stubs/
sargs=(); pkgs=(com.pandalive.ulive dora); rtxt=()
shopt -s nullglob
for aar in "$T"/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  explode "$aar" "$T/classes"
  if [ -d "$X/$name/res" ] && [ -n "$(ls -A "$X/$name/res")" ]; then
    python3 tools/sanitize-res.py "$X/$name/res" "$RES/$name/res" "$FWATTRS"
    sargs+=(-S "$RES/$name/res")
  fi
  p=$(grep -o 'package="[^"]*"' "$X/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
  [ -f "$X/$name/R.txt" ] && rtxt+=("$X/$name/R.txt")
done
for aar in "$T"/aars/test/*.aar; do explode "$aar" "$T/test-classes"; done

aargs=(); [ -d src/main/assets ] && aargs=(-A src/main/assets)
cmd=("$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S src/main/res "${sargs[@]}" "${aargs[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$T/resources.ap_")
printf '%q ' "${cmd[@]}" > "$T/aapt-command.txt"; echo >> "$T/aapt-command.txt"
"${cmd[@]}" > "$T/aapt.log" 2>&1 || { cat "$T/aapt.log" >&2; echo "android-res.sh: aapt failed (command in $T/aapt-command.txt)" >&2; exit 1; }
# styleable entries of framework attrs that sanitize-res.py dropped (e.g. android:lStar) go back into R
python3 tools/fix-r.py "$GEN" "${rtxt[@]}" > "$T/fix-r.log"
exit 0

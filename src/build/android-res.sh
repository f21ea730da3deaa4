#!/bin/sh
# Runs inside `mvn generate-sources` (exec-maven-plugin). Needs Debian's aapt + android-framework-res.
#  1. unpacks the AARs that maven-dependency-plugin copied: target/aar-files/*.aar (compile/runtime
#     scope) to target/aar/<name>/, target/test-aar-files/*.aar (test scope) to target/test-aar/<name>/
#  2. extracts each AAR's classes.jar into target/classes, resp. target/test-classes
#     (so they are on the compile and test class path)
#  3. aapt-compiles src/main/res + every main AAR's res/ into target/resources.ap_ and writes
#     R.java for the app and (--extra-packages) for every library package that has an R.txt
#     and for `unnamed` (its code uses R unqualified)
#  4. compiles every src/main/aidl interface to target/generated-sources/aidl
# Usage: android-res.sh <project.basedir> <project.build.directory>
set -eu
B="$1"; T="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

x() { # x <zip> <destdir> [entries...]   (unzip if present, else the JDK's jar)
  z="$1"; d="$2"; shift 2; mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -qqo "$z" "$@" -d "$d" 2>/dev/null || [ $? -eq 11 ]
  else (cd "$d" && jar xf "$z" "$@"); fi
}
unpack() { # unpack <aar-files dir> <unpack dir> <classes dir>
  rm -rf "$2"; mkdir -p "$2" "$3"
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar)
    x "$a" "$2/$n" classes.jar 'res/*' R.txt AndroidManifest.xml
    [ -f "$2/$n/classes.jar" ] && x "$2/$n/classes.jar" "$3" -x 'META-INF/*'
  done
}
unpack "$T/aar-files" "$T/aar" "$T/classes"
unpack "$T/test-aar-files" "$T/test-aar" "$T/test-classes"

# aapt v1 does not know aapt2's <id name="x"/> shorthand in values files: rewrite it.
find "$T/aar" -path '*/res/values*' -name '*.xml' -exec \
  sed -i -e 's#<id name=\("[^"]*"\)\s*/>#<item type="id" name=\1/>#g' {} +

RES="-S $B/src/main/res"; PKGS="unnamed"
# appcompat first so it wins over its dependencies on duplicate names; then alphabetical.
for d in "$T/aar/appcompat" "$T"/aar/*; do
  [ -d "$d" ] || continue
  case " $RES " in *" $d/res "*) continue;; esac
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    case ":$PKGS:" in *":$p:"*) ;; *) PKGS="$PKGS${PKGS:+:}$p";; esac
  fi
done
mkdir -p "$T/generated-sources/aapt" "$T/generated-sources/aidl"
# 4. aidl: every interface under src/main/aidl
find "$B/src/main/aidl" -name '*.aidl' 2>/dev/null | while read -r f; do
  aidl --lang=java -I"$B/src/main/aidl" -o"$T/generated-sources/aidl" "$f"
done
ASSETS=""; [ -d "$B/src/main/assets" ] && ASSETS="-A $B/src/main/assets"
echo "aapt: R classes for musicplayer.bassbooster.equalizer + $PKGS"
# shellcheck disable=SC2086
exec aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" $RES $ASSETS \
  -I "$FRAMEWORK" -J "$T/generated-sources/aapt" --extra-packages "$PKGS" \
  -F "$T/resources.ap_"

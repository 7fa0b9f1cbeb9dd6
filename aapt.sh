#!/usr/bin/env bash
# Android resources for the Maven build, run from the project directory by exec-maven-plugin.
# $1: the AAR files, ':'-separated, in Maven's dependency order (dependency:build-classpath).
# $2: the app package. $3: the JDK's jar tool. AAPT and FRAMEWORK_RES may be overridden from the environment.
# Unpacks every AAR to target/aars/, extracts its classes.jar and libs/*.jar into target/classes,
# runs aapt once over src/main/res plus every AAR's res/ to write R.java for the app package and
# every library package (final ids) into target/generated-sources/r and the resource APK
# target/resources.apk, and writes the com/android/tools/test_config.properties Robolectric reads.
# AARs built on the old support library (material-dialogs core, materialprogressbar) are first
# rewritten to androidx by tools/jetify (jetifier-processor), once, into target/jetified/.
set -euo pipefail
AARS=$1 PKG=$2 JAR=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=$PWD/target
# unzip is ~10x faster than starting the JDK's jar tool once per archive; jar is the fallback
if command -v unzip >/dev/null; then x() { unzip -qo "$1" -d "$2"; }; else x() { (cd "$2" && "$JAR" xf "$1"); }; fi
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

jetify() {
  local out=$T/jetified/$(basename "$1")
  if [ ! -f "$out" ]; then
    mkdir -p "$T/jetified"
    local cp=$T/jetified/cp.txt
    [ -f "$cp" ] || mvn -q -B -f tools/jetify/pom.xml dependency:build-classpath -Dmdep.outputFile="$cp" >&2
    [ -f "$T/jetified/Jet.class" ] || javac -d "$T/jetified" -cp "$(cat "$cp")" tools/jetify/Jet.java
    java -cp "$(cat "$cp"):$T/jetified" Jet "$1" "$out" >&2
  fi
  echo "$out"
}

res=(-S src/main/res) pkgs=
IFS=: read -ra aars <<< "$AARS"
for aar in "${aars[@]}"; do
  case "$(basename "$aar")" in core-0.9.6.0.aar|library-1.4.2.aar) aar=$(jetify "$aar");; esac
  d=$T/aars/$(basename "$aar" .aar)
  mkdir -p "$d" && x "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && x "$j" "$T/classes"
  done
  if [ -d "$d/res" ]; then
    # aapt v1 knows <item type="id" name="x"/> but not the newer <id name="x"/> (lifecycle 2.3, savedstate 1.1)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id name=#<item type="id" name=#g' {} +
    res+=(-S "$d/res")
  fi
  # an R class for each library package that has resources (an empty R.txt means none)
  if [ ! -f "$d/R.txt" ] || [ -s "$d/R.txt" ]; then
    pkgs+=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1):
  fi
done
rm -rf "$T/classes/META-INF/MANIFEST.MF"

"$AAPT" package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
  "${res[@]}" -A src/main/assets --extra-packages "$pkgs" -J "$T/generated-sources/r" -F "$T/resources.apk" \
  2>&1 | { grep -v 'libpng warning' || true; }

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=$PKG
PROPS

#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) in the project root:
#   android-prepare.sh <build dir> <file listing the AARs, ':'-separated>
# The list is written by maven-dependency-plugin:build-classpath (includeTypes=aar).
#   1. unpacks each AAR into <build dir>/aar/<artifactId-version>/
#   2. unzips its classes.jar (and libs/*.jar) into <build dir>/classes, so that
#      javac and surefire see them: Maven puts no AAR on a class path
#   3. rewrites the little AAPT2-only syntax in the AARs' res/ that aapt v1 rejects
#   4. runs Debian's aapt once over src/main/res + every AAR's res/: R.java for the
#      app and for each library package, and <build dir>/aapt/resources.ap_ (an
#      APK without code) that Robolectric loads (see test_config.properties)
set -euo pipefail

BUILD_DIR=$1
AAR_LIST=$2
MANIFEST=src/main/AndroidManifest.xml
APP_RES=src/main/res
APP_ASSETS=src/main/assets
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

EXPLODED=$BUILD_DIR/aar
CLASSES=$BUILD_DIR/classes
GEN=$BUILD_DIR/generated-sources/aapt
OUT=$BUILD_DIR/aapt
STAMP=$OUT/inputs.txt

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

IFS=: read -r -a aars < "$AAR_LIST" || true

# Up to date when the AAR list and this script are unchanged and no app
# resource, asset or the manifest is newer than the last run.
inputs=$(printf '%s\n' "${aars[@]}"; sha1sum "$0" | cut -d' ' -f1)
if [ -f "$STAMP" ] && [ -f "$OUT/resources.ap_" ] && [ -d "$GEN" ] && [ -d "$CLASSES" ] \
   && [ "$inputs" = "$(cat "$STAMP")" ] \
   && [ -z "$(find "$MANIFEST" "$APP_RES" $( [ -d "$APP_ASSETS" ] && echo "$APP_ASSETS") -newer "$STAMP" -print -quit)" ]; then
  echo "android-prepare: up to date"
  exit 0
fi

rm -rf "$EXPLODED" "$GEN" "$OUT"
mkdir -p "$EXPLODED" "$CLASSES" "$GEN" "$OUT"

res_args=()
[ -d "$APP_RES" ] && res_args+=(-S "$APP_RES")        # first -S wins over the others
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args+=(-A "$APP_ASSETS")
pkgs=()

for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  dir=$EXPLODED/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$CLASSES"; fi
  done
  if [ -d "$dir/res" ]; then
    # AAPT2-only syntax that aapt v1 rejects:
    #   <id name="x"/>  ->  <item type="id" name="x"/>
    #   a framework attr re-declared with a format inside a declare-styleable
    #   (<attr format="float" name="android:alpha"/>)  ->  without the format
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
      -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
    #   a layout that refers to an id declared further down: @id/x -> @+id/x
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then
    asset_args+=(-A "$dir/assets")
  fi
  # a library with a non-empty R.txt uses <its package>.R at run time
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  fi
done

extra=$(IFS=:; echo "${pkgs[*]}")
echo "android-prepare: aapt over ${#aars[@]} AARs, R classes for ${#pkgs[@]} library packages"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" ${extra:+--extra-packages "$extra"} \
  -F "$OUT/resources.ap_"

printf '%s' "$inputs" > "$STAMP"

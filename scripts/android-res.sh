#!/usr/bin/env bash
# Makes what the Android build tools would: unpacks the AARs (classes into target/classes),
# links the app's and the libraries' resources with Debian's aapt into R classes and
# target/resources.ap_, writes BuildConfig, and tells Robolectric where the resources are.
# Usage (from Maven): android-res.sh <target dir> <generated sources dir>
set -euo pipefail
here=$(cd "$(dirname "$0")/.." && pwd)
target=$1 gen=$2
unpacked=$target/aar
mkdir -p "$unpacked" "$target/classes" "$target/test-classes/com/android/tools" "$gen"

packages=() resdirs=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # Exit code 11: the jar has no META-INF to leave out.
      unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]
    done
    if [ -d "$dir/res" ]; then
      # Rewrites that aapt v1 needs to read resources written for newer tools.
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

assets=()
[ -d "$here/src/main/assets" ] && assets=(-A "$here/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
if ! out=$(aapt package -f -m --auto-add-overlay -M "$here/src/main/AndroidManifest.xml" \
    -S "$here/src/main/res" "${resdirs[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
    --extra-packages "$extra" -F "$target/resources.ap_" 2>&1); then
  echo "$out" >&2
  echo "aapt failed" >&2
  exit 1
fi

mkdir -p "$gen/com/valvilio/app"
cat > "$gen/com/valvilio/app/BuildConfig.java" <<JAVA
package com.valvilio.app;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.valvilio.app";
}
JAVA

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$here/src/main/assets
android_custom_package=com.valvilio.app
PROPS

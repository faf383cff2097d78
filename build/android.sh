#!/usr/bin/env bash
# Android steps that Maven has no plugin for here: unpacks the AARs that dependency:copy-dependencies
# put in BUILD/aar, puts their classes on the class path (BUILD/classes), and runs
# Debian's aapt over our res and the AARs' res, making R.java and the resources apk Robolectric loads.
# Usage: build/android.sh BUILD_DIR
set -euo pipefail
build=$(realpath -m "$1")
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$build/classes" "$build/generated-sources/r" "$build/test-classes/com/android/tools"
for aar in "$build"/aar/*.aar; do
  dir="${aar%.aar}"
  [ "$aar" -nt "$dir" ] && rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
done
res_args=()
packages=()
for dir in "$build"/aar/*/; do
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$build/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$build/generated-sources/r" -F "$build/resources.ap_"

cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=com.peltavel.zjdj
PROPS

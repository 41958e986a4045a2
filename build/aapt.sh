#!/usr/bin/env bash
# Compiles the app's resources with the Android libraries' ones through Debian's aapt:
# R for the app and for each library package, the resource package, and the
# test_config.properties through which Robolectric finds them. $1 = Maven's build directory.
set -euo pipefail
out=$1
top=$(cd "$(dirname "$0")/.." && pwd)
package=com.welnerix.livemobile.locationtracker.callerid
for aar in "$out"/aars/*.aar; do
  [ -d "${aar%.aar}" ] || (mkdir -p "${aar%.aar}" && cd "${aar%.aar}" && jar xf "$aar")
done
res=(-S "$top/src/main/res")
packages=()
for aar in "$out"/aars/*/; do
  [ -d "$aar/res" ] || continue
  # aapt 10 reads <id name="x"/> in values XML only as <item type="id" name="x"/>.
  find "$aar/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  res+=(-S "$aar/res")
  packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$out/generated-sources/r" "$out/test-config/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$out/test-config/com/android/tools/test_config.properties" <<CONFIG
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$package
CONFIG

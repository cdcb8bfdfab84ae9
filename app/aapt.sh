#!/usr/bin/env bash
# Makes R (for the app, its library packages and each AAR's package) and resources.ap_ with Debian's aapt,
# and writes Robolectric's test_config.properties with this checkout's absolute paths.
set -euo pipefail
root=$(cd "$1" && pwd); aars=$2; target=$3
gen="$target/generated-sources/r"; rm -rf "$gen"; mkdir -p "$gen" "$target/generated-test-resources/com/android/tools"
args=(); packages="com.ralbebex.common:com.ralbebex.firm:com.ralbebex.libbase:com.wang.avi:com.just.agentweb"
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_" \
  --extra-packages "$packages"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ralbebex.lampremote
PROPS

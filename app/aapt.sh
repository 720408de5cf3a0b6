#!/usr/bin/env bash
# Links src/main/res with every unpacked library's res/ against Debian's framework-res (API 29):
# writes the R classes of the app, of the packages whose R the code imports and of each library,
# the resource table for Robolectric, and the test config that points Robolectric at both.
set -e
python3 "$(dirname "$0")/pin-ids.py"
cd "$(dirname "$0")"
target=$PWD/target
aars=../libs/target/aar
manifest=$PWD/../src/main/AndroidManifest.xml
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S ../src/main/res)
packages=app:app.resources:app.core.sdk:app.core.ui:app.resources3
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=":$pkg"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages" 2>"$target/aapt.log" || { grep -v "nothing matches" "$target/aapt.log"; exit 1; }
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_custom_package=com.evlaro.plummarket
PROPS

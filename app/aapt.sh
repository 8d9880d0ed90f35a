#!/usr/bin/env bash
# Links the app's resources with Debian's aapt against the API 29 framework: writes the R classes (the app's, and
# the same ids for each package whose code reads its own R) and the resource apk plus the config Robolectric reads.
set -euo pipefail
root=$(cd "$1" && pwd)
target=$2
libs="$root/android-libs/target/aar-res"
rdir="$target/generated-sources/r"
rm -rf "$rdir" && mkdir -p "$rdir" "$target/test-classes/com/android/tools"
res_args=(-S "$root/src/main/res")
[ -d "$root/stubs/res" ] && res_args+=(-S "$root/stubs/res")
for d in "$libs"/*/res; do res_args+=(-S "$d"); done
packages="com.renlabex.cms:com.zaaach.citypicker:com.baidu.navisdk.embed"
while read -r p; do [ -n "$p" ] && packages="$packages:$p"; done < "$libs/packages.txt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$rdir" --extra-packages "$packages" -F "$target/app-resources.apk"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/app-resources.apk
android_custom_package=com.ym.qqskjj
PROPS

#!/bin/bash
# Called by Maven (generate-sources) with the build directory, after maven-dependency-plugin has copied
# the main AARs to <target>/aars/*.aar and the androidx.test ones to <target>/test-aars/*.aar.
# 1. unpacks each AAR to <dir>/<name>/ and its classes.jar (+ libs/*.jar) into target/classes resp. test-classes;
# 2. runs aapt over the app's res plus every AAR's res: R.java for all packages and target/resources.ap_;
# 3. writes Robolectric's test_config.properties.
set -euo pipefail
T=$1
BASE=$(cd "$(dirname "$0")/.." && pwd)
MANIFEST=$BASE/src/main/AndroidManifest.xml
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

for pair in "aars:classes" "test-aars:test-classes"; do
    src=$T/${pair%%:*}; dst=$T/${pair##*:}
    [ -d "$src" ] || continue
    for aar in "$src"/*.aar; do
        rm -rf "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"
    done
    for jar in "$src"/*/classes.jar "$src"/*/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dst"; fi
    done
done

res=(-S "$BASE/src/main/res")
pkgs=()
for aar in "$T"/aars/*/; do
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res+=(-S "$aar/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
done
# The app's assets merged with the AARs' (e.g. materialdatetimepicker's fonts), as the APK would carry them.
rm -rf "$T/merged-assets" && mkdir -p "$T/merged-assets"
for dir in "$T"/aars/*/assets "$BASE/src/main/assets"; do
    if [ -d "$dir" ]; then cp -r "$dir"/. "$T/merged-assets"/; fi
done
assets=(-A "$T/merged-assets")

rm -rf "$T/generated-sources/r"/*
aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${res[@]}" "${assets[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=com.evlavio.qc
EOF

#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): links src/main/res with each unpacked AAR's res/
# through Debian's aapt, writes R into target/build-src, pins the R$ ids through public.xml and
# writes Robolectric's test_config.properties.
set -euo pipefail
T=target
res=(-S src/main/res)
pkgs=(com.rm.game.step com.rm.game.support com.unity3d.player com.obraren.shark com.obraren.surfing)
libres=()
for d in $T/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    libres+=("$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
python3 scripts/public_xml.py $T/res-public src/main/res "${libres[@]}"
for r in "${libres[@]}"; do res+=(-S "$r"); done
mkdir -p $T/build-src
aapt package -f -m -J $T/build-src -M src/main/AndroidManifest.xml -S $T/res-public "${res[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
mkdir -p $T/generated-test-resources/com/android/tools
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.luckyhealth.walkingtracker.stepgo
PROPS

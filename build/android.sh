#!/usr/bin/env bash
# Puts each unpacked AAR's classes on the class path (target/classes) and links the app's resources with the
# libraries' through Debian's aapt v1: R classes for the app and every library package
# (compiled here into target/classes), and the resource package
# that Robolectric loads (target/resources.ap_, named in com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD; t=$top/target; gen=$t/generated-sources/r
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$gen"
exec 9>"$t/.android.lock"; flock 9  # one run at a time
mkdir -p "$t/test-classes/com/android/tools" src/main/assets
res=(-S src/main/res); pkgs=()
for a in "$t"/aar/*.aar; do
  d=${a%.aar}
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || [ $? -eq 11 ]
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] || continue; unzip -qo "$j" -d "$t/classes" -x 'META-INF/*' 'module-info.class' 2>/dev/null || [ $? -eq 11 ]
      case "$d" in */refresh-layout-kernel-*|*/arouter-api-*) python3 build/jetify.py "$j" "$t/classes";; esac
      # Kotlin finds top-level functions through META-INF/*.kotlin_module: keep each, under a name of its own
      for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null); do
        mkdir -p "$t/classes/META-INF"; unzip -p "$j" "$m" > "$t/classes/META-INF/$(basename "$d")-$(basename "$j" .jar)-$(basename "$m")"
      done
    done
    if [ -d "$d/res" ]; then
      find "$d/res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]$' -exec rm -rf {} +
      python3 build/aapt1-norm.py "$d/res"
    fi
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
# R of every library package, and of the stand-ins whose R the code reads
extra=$(printf '%s\n' "${pkgs[@]}" com.jd.lib_webview zendesk.messaging com.huawei.hms.analytics | sort -u | grep -vx com.jd.mca | paste -sd:)
rm -rf "$gen"/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I "$fw" -J "$gen" -F "$t/resources.ap_" --extra-packages "$extra"
find "$gen" -name R.java > "$t/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$t/classes" @"$t/r-sources.txt"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.jd.mca
P

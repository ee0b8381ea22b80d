#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to TARGET/aar (their classes into TARGET/classes), links
# src/main/res with their res/ (Debian's aapt, Android 10 framework), writes and compiles R for
# the app's package and each library package, and writes the resource APK and Robolectric's
# test_config.properties. Called by the build: tools/aapt.sh TARGET_DIR
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aar=$target/aar
stamp=$target/resources.ap_
framework=/usr/share/android-framework-res/framework-res.apk
changed=0
for file in "$aar"/*.aar; do
  dir=${file%.aar}
  if [ ! -d "$dir" ] || [ "$file" -nt "$dir" ]; then
    changed=1
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$file" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes"
      # libraries built on the old support library name its classes: point them at androidx
      [ -f "$jar" ] && [[ $dir != */com.android.support.* ]] && unzip -Z1 "$jar" '*.class' 2>/dev/null |
        sed "s#^#$target/classes/#" | xargs -r python3 "$base/tools/jetify.py"
      # Kotlin finds a library's top-level functions (core-ktx's toBitmap, bundleOf) through its module file
      [ -f "$jar" ] && unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
    done
  fi
done
if [ $changed = 0 ] && [ -f "$stamp" ] && [ -f "$target/classes/com/android/tools/test_config.properties" ] &&
   [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
cat "$aar"/*/res/values/values.xml 2>/dev/null | python3 -c '
import json, re, sys
print(json.dumps(dict(re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", sys.stdin.read()))))' > "$aar/macros.json"
res_args=(-S "$base/src/main/res")
packages=()
for dir in "$aar"/*/; do
  # the old support library's res defines androidx.core's attributes again in other formats: its classes only
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ $dir != */com.android.support.* ]]; then
    [ $changed = 1 ] || [ ! -d "$dir/fixed-res" ] && python3 "$base/tools/fixres.py" "$dir/res" "$dir/fixed-res" "$aar/macros.json"
    res_args+=(-S "$dir/fixed-res")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^$' | paste -sd: -)
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r" "$target/classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$stamp"
find "$target/generated-sources/r" -name R.java > "$target/r-files"
# android:lStar (API 31) is read through the library's own lStar attribute
xargs sed -i 's/^\( *\)public static final int \([A-Za-z]*\)_lStar = \([0-9]*\);/&\n\1public static final int \2_android_lStar = \3;/' < "$target/r-files"
javac -J-Xmx4g -nowarn -d "$target/classes" @"$target/r-files"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$stamp
android_custom_package=com.torrodex.decathlonconnect
PROPS

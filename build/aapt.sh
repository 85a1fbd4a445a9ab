#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path and compiles the app's and the AARs' resources
# with Debian's aapt into target/resources.ap_, writing the libraries' R classes (the app's own R is
# the committed R.java).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
gen=$target/generated-sources/aapt
mkdir -p "$target/classes" "$gen"
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  [ "$aar" -nt "$dir" ] || continue
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
done
for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
  [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
done
# Android 12 attributes that Debian's framework-res lacks
rm -rf "$aars"/core-splashscreen*/res/values-v31
# aapt reads ids declared as <item type="id">, not as <id>
sed -i 's|<id name="\([^"]*\)"[^>]*/>|<item type="id" name="\1"/>|' "$aars"/*/res/values/values.xml
res_args=(-S "$base/src/main/res")
packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
rm -f "$gen/zc/magnifying/glass/with/light/R.java"

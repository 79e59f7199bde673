#!/usr/bin/env bash
# Unpacks each AAR, puts its classes into the class output, and makes R for the app and each AAR
# that has resources, and the resource apk that Robolectric reads.
# $1: the folder of the copied AARs, $2: target/classes, $3: target/, $4: framework-res.apk
set -eu
aars=$1 classes=$2 target=$3 framework=$4
top=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$classes" "$target/generated-sources/r"
args=() packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $jar ]] && (cd "$classes" && jar xf "$jar" && rm -rf META-INF)
  done
  if [[ -d $dir/res && -n $(ls -A "$dir/res") ]]; then
    args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J "$target/generated-sources/r" -M "$top/src/main/AndroidManifest.xml" \
  -S "$top/src/main/res" "${args[@]}" -A "$top/src/main/assets" --auto-add-overlay \
  --extra-packages "$extra" -I "$framework" -F "$target/galravio.ap_"

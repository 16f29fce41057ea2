#!/usr/bin/env bash
# Unpacks the library AARs (classes onto the class paths, res/ into aapt) and runs Debian's aapt to make
# R for the app and each library package, and the resource package Robolectric loads.
set -euo pipefail
target=$1; framework=$2
unpack() { # $1 = folder of .aar files, $2 = where their classes go
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/aar/unpacked/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}
unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"
args=(); packages=()
for aar in "$target"/aar/main/*.aar; do
  dir=$target/aar/unpacked/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$target/generated-sources/r" src/main/assets
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" -A src/main/assets \
  -S src/main/res "${args[@]}" --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"

#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars and runs aapt over the app's resources and
# theirs: it writes R for the app and for each library, and the resource package Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
for scope in main test; do
  mkdir -p "$target/aar/$scope"
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    # A test-scope copy of a main AAR is unpacked only once, under main.
    [ "$scope" = test ] && [ -e "$target/aars/main/$name.aar" ] && continue
    [ -d "$target/aar/$scope/$name" ] || unzip -q -o "$aar" -d "$target/aar/$scope/$name"
  done
done
args=(-S src/main/res)
packages=()
for dir in "$target"/aar/main/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" \
  -J "$target/generated-sources/r" --custom-package com.seven.sevenxapp \
  --extra-packages "$extra" -F "$target/resources.ap_"

#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that dependency:copy-dependencies left in
# target/aars (their classes into target/classes, test ones into target/test-classes), then compiles
# src/main/res with the AARs' res into the R classes and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
aars=target/aars
for scope in compile test; do
  out=target/classes
  [ $scope = test ] && out=target/test-classes
  mkdir -p $out
  for aar in $aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    [ -d "$dir" ] && continue
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d $out
    done
    # aapt (1) rejects <id name=".."/> and a format on android: attributes in styleables
    for xml in "$dir"/res/values*/*.xml; do
      [ -e "$xml" ] && perl -pi -e 's{<id name=("[^"]*")\s*/>}{<item type="id" name=$1/>}g;
        s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)}{$1$2}g;
        s{(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g' "$xml"
    done
  done
done
res=(-S src/main/res)
pkgs=()
for dir in $aars/compile/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/takaincome.ap_

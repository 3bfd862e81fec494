#!/usr/bin/env bash
# Compiles src/main/res, stubs/res and the resources of the AAR dependencies with aapt, pins the committed
# income R.java values with <public>, then moves the package to id 0x55.
set -eu
t=target; rm -rf $t/generated-sources/r $t/public-res; mkdir -p $t/generated-sources/r $t/classes
res=(); pkgs=(com.fenvolin.jalbelor.library.base)
for a in $t/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "../$(basename "$a")")
  [ -f "$d/classes.jar" ] && (cd $t/classes && jar xf "../../$d/classes.jar")
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pkgs+=("$p")
done
java build/PublicXml.java src/main/java/com/fenvolin/jalbelor/income/R.java $t/public-res/values/public.xml src/main/res
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res -S $t/public-res -S stubs/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r --extra-packages $extra -F $t/resources.ap_
java build/PackageId.java $t/resources.ap_ $t/generated-sources/r 0x55

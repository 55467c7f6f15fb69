#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the
# androidx artifacts to target/aar. Puts their classes into target/classes, links all res/ with
# Debian's aapt into target/app.ap_ and compiles the R classes (app + every library) into target/classes.
set -euo pipefail
cd "$(dirname "$0")"
T=target X=target/aar-x
rm -rf $X $T/r && mkdir -p $X $T/r $T/classes
res=() pkgs=()
[ -d src/main/res ] && res+=(-S src/main/res)
[ -d src/main/assets ] && res+=(-A src/main/assets)
for f in $T/aar/*; do
  case $f in
    *.jar) unzip -qo "$f" -d $T/classes ;;
    *.aar)
      d=$X/$(basename "$f" .aar) && unzip -qo "$f" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $T/classes
      done
      [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
      [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
      ;;
  esac
done
# aapt v1 lacks the <id name=".."/> shorthand; framework-res (API 29) lacks android:lStar (API 31).
sed -i -e 's/<id name="\([^"]*\)"\/>/<item name="\1" type="id"\/>/g' \
  -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/' $X/*/res/values*/*.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/r -F $T/app.ap_
javac -nowarn -d $T/classes $(find $T/r -name R.java)

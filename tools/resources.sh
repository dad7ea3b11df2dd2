#!/usr/bin/env bash
# Unpacks the AARs among the given files into target/classes and makes the R classes with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
res=() packages=()
mkdir -p target/aar target/classes target/r
for dep in "$@"; do
  [[ $dep == *.aar ]] || continue
  dir=target/aar/$(basename "$dep" .aar)
  if [[ ! -d $dir ]]; then
    unzip -qo "$dep" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [[ -f $jar ]] && unzip -qo "$jar" -d target/classes -x 'META-INF/*'
    done
  fi
  [[ -d $dir/res ]] && res+=(-S "$dir/res")
  if [[ -s $dir/R.txt ]]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --non-constant-id --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r --extra-packages "$extra" -F target/resources.ap_
javac -nowarn -d target/classes $(find target/r -name R.java)

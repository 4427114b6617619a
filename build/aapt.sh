#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). Inputs: target/aar-files/*.aar (copied by maven-dependency-plugin).
# 1. unzip each AAR; put classes.jar + libs/*.jar contents into target/classes (so javac, kotlinc and surefire see them)
# 2. rewrite library res for the old aapt (build/aar_res_for_aapt1.py) and compile it with aapt2
# 3. build a stub "android" package with the SDK>29 framework names (build/framework-extra) so aapt2 can link them
# 4. aapt2 link: the app's R.java, resources.ap_ for Robolectric; ids that the tree's committed R classes hold are
#    pinned (--stable-ids); build/rclasses.py writes each library package's R and fails if a pinned value differs
# 5. write com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd); T=$BASE/target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt2 >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf $T/aars $T/aar-res $T/generated-sources/aapt $T/aapt; mkdir -p $T/aars $T/aar-res $T/generated-sources/aapt $T/aapt/flat $T/classes
LIBS=(); PKGS=()
# aapt2 -R overlays: later wins, so material (which overrides the others) comes last
for f in $(ls $T/aar-files/*.aar | grep -v 'com\.google\.android\.material\.'; ls $T/aar-files/*.aar | grep 'com\.google\.android\.material\.'); do
  n=$(basename $f .aar); d=$T/aars/$n
  unzip -q -o $f -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -q -o $j -d $T/classes; done
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    python3 $BASE/build/aar_res_for_aapt1.py $d/res $T/aar-res/$n
    aapt2 compile --dir $T/aar-res/$n -o $T/aapt/flat/$n.zip
    LIBS+=(-R $T/aapt/flat/$n.zip)
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -s $d/R.txt ] && PKGS+=("$pkg=$d/R.txt")
done
aapt package -f -x -M $BASE/build/framework-extra/AndroidManifest.xml -S $BASE/build/framework-extra/res -F $T/aapt/framework-extra.apk
aapt2 compile --dir $BASE/src/main/res -o $T/aapt/app.zip
python3 $BASE/build/rclasses.py stable $BASE/src/main/java $T/aapt/stable-ids.txt
grep -v "^#" $BASE/build/stable-ids.txt >> $T/aapt/stable-ids.txt
EXTRA=$(grep -v "^#" $BASE/build/r-packages.txt | paste -sd:)
mkdir -p $T/aapt/assets
[ -d $BASE/src/main/assets ] && cp -r $BASE/src/main/assets/. $T/aapt/assets/
aapt2 link -I $FW -I $T/aapt/framework-extra.apk --manifest $BASE/src/main/AndroidManifest.xml \
  --auto-add-overlay --no-version-vectors --extra-packages "$EXTRA" --stable-ids $T/aapt/stable-ids.txt "${LIBS[@]}" -R $T/aapt/app.zip \
  -A $T/aapt/assets --java $T/generated-sources/aapt --output-text-symbols $T/aapt/R.txt -o $T/aapt/resources.ap_ \
  2>&1 | grep -vE 'warn: ' || true
[ -f $T/aapt/resources.ap_ ] || { echo "aapt2 link failed" >&2; exit 1; }
python3 $BASE/build/rclasses.py libs $T/aapt/R.txt $T/generated-sources/aapt $BASE/src/main/java "${PKGS[@]}"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$T/aapt/assets
android_resource_apk=$T/aapt/resources.ap_
android_custom_package=com.evnotra.crazy
PROPS

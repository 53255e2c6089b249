#!/usr/bin/env bash
# Part of the Maven build (exec-maven-plugin, generate-sources): puts the classes of the unpacked
# AARs on the class path, and runs Debian's aapt over the app's and the AARs' resources to write R
# (for the app, com.dravetra.tasksdk and each library package) and the resource package that
# Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/classes $T/aar-test-classes $T/generated-sources/r $T/test-classes/com/android/tools

# each AAR that Maven copied: its classes.jar (and libs/*.jar), res/, manifest and R.txt
unaar() { for f in "$1"/*.aar; do [ -f "$f" ] || continue; d="$2/$(basename "$f" .aar)"
    [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt -d "$d" >/dev/null 2>&1 || true; }; done; }
# (unpacked anew when the set of AARs changes)
if [ "$(ls $T/aar-files $T/aar-files-test)" != "$(cat $T/aars/.list 2>/dev/null)" ]; then
    rm -rf $T/aars $T/aars-test $T/aar-test-classes; mkdir -p $T/aars $T/aar-test-classes
    ls $T/aar-files $T/aar-files-test > $T/aars/.list.new
fi
unaar $T/aar-files $T/aars
[ -f $T/aars/.list.new ] && mv $T/aars/.list.new $T/aars/.list
python3 build/fix-aar-res.py $(find $T/aars -path '*/res/values*/*.xml' -o -path '*/res/layout*/*.xml')
unaar $T/aar-files-test $T/aars-test
# classes.jar (and libs/*.jar) of each AAR: main ones into target/classes, test-only ones beside
# (a class that stubs/ replaces, such as one with members that the library lacks, is left out)
stubbed=(); [ -d stubs ] && while read -r f; do c=${f#stubs/}; c=${c%.java}; stubbed+=("$c.class" "$c\$*.class"); done < <(find stubs -name '*.java')
unjar() { for j in "$1"/classes.jar "$1"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' "${stubbed[@]}" -d "$2" >/dev/null 2>&1 || true; done; return 0; }
main_names=" "
for d in $T/aars/*/; do unjar "$d" $T/classes; main_names+="$(basename "$d") "; done
for d in $T/aars-test/*/; do case "$main_names" in *" $(basename "$d") "*) ;; *) unjar "$d" $T/aar-test-classes;; esac; done

# resources: the app's, then each AAR's res/ as an overlay; R for every package whose code reads it
res_args=(-S src/main/res)
pkgs=com.dravetra.tasksdk
for d in $T/aars/*/; do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    if [ -f "$d/AndroidManifest.xml" ] && [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        [ -n "$p" ] && pkgs+=":$p"
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
    -I "$FRAMEWORK" -J $T/generated-sources/r --extra-packages "$pkgs" \
    -F $T/resources.ap_

# R2: ButterKnife's copy of the app's R (the same ids), for @BindView(R2.id...)
sed 's/^public final class R {/public final class R2 {/' $T/generated-sources/r/com/dravetra/dravetra/R.java \
    > $T/generated-sources/r/com/dravetra/dravetra/R2.java

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dravetra.dravetra
PROPS

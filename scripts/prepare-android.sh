#!/usr/bin/env bash
# Run by Maven at generate-sources. Maven puts no AAR on a class path, so this unpacks the support
# library AARs listed by maven-dependency-plugin (their classes into target/classes, the test-only
# ones into target/test-classes), then runs aapt once: it makes R and target/resources.ap_, the
# resources and assets that Robolectric loads through test_config.properties.
set -eu
cd "$(dirname "$0")/.."
t=$PWD/target
res_args=()

unpack() { # aar, folder for its classes
    local aar=$1 group d
    # android.arch.core and android.arch.lifecycle both ship runtime-1.1.1.aar: the group tells them apart.
    group=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")
    d=$t/aar/$group-$(basename "$aar" .aar)
    mkdir -p "$d" "$2"
    (cd "$d" && jar xf "$aar")
    (cd "$2" && jar xf "$d/classes.jar" && rm -rf META-INF)
    [ ! -d "$d/res" ] || res_args+=(-S "$d/res")
}

main=$(tr ':' '\n' < "$t/aars-main.txt")
for aar in $main; do unpack "$aar" "$t/classes"; done
for aar in $(tr ':' '\n' < "$t/aars-test.txt"); do
    grep -qxF "$aar" <<< "$main" || unpack "$aar" "$t/test-classes"
done

mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" -A src/main/assets -S src/main/res "${res_args[@]}" \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.alvator.oktoih
EOF

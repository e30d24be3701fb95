#!/usr/bin/env bash
# Makes the Android parts that Maven cannot: copies the compiled sources (less those listed in
# scripts/not-compiled.txt) and the library stand-ins of stubs/android to target/src-main, unpacks each library AAR's jars onto the class
# paths, links the app's and the libraries' resources with Debian's aapt (R classes and the
# resource package), and tells Robolectric where the manifest, resources and assets are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf $T/src-main && mkdir -p $T/src-main
cp -r src/main/java/. $T/src-main/
[ -d stubs/android ] && cp -r stubs/android/. $T/src-main/
sed '/^#/d; /^$/d' scripts/not-compiled.txt | while read -r path; do rm -rf "$T/src-main/$path"; done

unpack() { # $1 = aar folder, $2 = class folder, $3 = res folder
    mkdir -p "$2" "$3"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        if [ "$1" = "$T/aars/test" ] && [ -e "$T/aars/main/$name.aar" ]; then continue; fi
        stamp="$3/$name.done"
        [ -e "$stamp" ] && continue
        work=$(mktemp -d)
        unzip -q -o "$aar" -d "$work"
        for jar in "$work"/classes.jar "$work"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$2" || true
        done
        if [ -d "$work/res" ] && [ -n "$(ls -A "$work/res")" ]; then
            mkdir -p "$3/$name"
            cp -r "$work/res" "$3/$name/res"
            sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -1 > "$3/$name/package"
        fi
        if [ -e "$work/AndroidManifest.xml" ]; then
            mkdir -p "$3/$name" && cp "$work/AndroidManifest.xml" "$3/$name/"
        fi
        rm -rf "$work"
        touch "$stamp"
    done
}
unpack $T/aars/main $T/classes $T/aar-res/main
unpack $T/aars/test $T/test-classes $T/aar-res/test

# Debian's aapt is aapt1 with API-29 framework resources: give library resources its syntax.
args=() packages=()
for dir in $T/aar-res/main/*/; do
    res="$dir/res"
    [ -d "$res" ] || continue
    [ -e "$dir/fixed" ] || {
        find "$res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
        find "$res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /android:lStar/d' {} +
        touch "$dir/fixed"
    }
    args+=(-S "$res")
    pkg=$(cat "$dir/package"); [ -n "$pkg" ] && packages+=("$pkg")
done
python3 scripts/merge-manifest.py src/main/AndroidManifest.xml $T/AndroidManifest.xml $T/aar-res/main
mkdir -p $T/generated-sources/r
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.renrinor.mymed$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M $T/AndroidManifest.xml -I "$FRAMEWORK" -S src/main/res "${args[@]}" \
    -A src/main/assets --extra-packages "$extra" \
    -J $T/generated-sources/r -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.renrinor.mymed
PROPS

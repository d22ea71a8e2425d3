#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go on the class path (test-only
# ones into test-classes), their resources join the app's in one aapt run, which writes R for the
# app's packages and each library's, and the resource APK that Robolectric reads.
set -euo pipefail
target=$1
gen=$2
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
work=$target/aar-unpacked
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes"
packages=com.ioaogoasdf.sign:com.tool:com.module.dsyrshrhf:com.module.syrsyfdhcdvvv:com.module.exchangelibrary
res_args=()
[ -d "$root/src/main/assets" ] && res_args+=(-A "$root/src/main/assets")
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/$name
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    case $name in
        androidx.test*|*espresso*) classes=$target/test-classes ;;
        *) classes=$target/classes ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$classes" && jar xf "$jar" && rm -rf META-INF)
    done
    if [ -d "$dir/res" ]; then
        # aapt 10 reads neither <id name="x"/> nor a format on an android: attribute.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' \
            -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' {} +
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages=$packages:$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
    "${res_args[@]}" -I "$framework" -J "$gen" \
    -F "$target/resources.ap_" --extra-packages "$packages"

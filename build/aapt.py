#!/usr/bin/env python3
"""Makes R (the app's and each library's) and the resource table with Debian's aapt (aapt1, API 29),
against its framework-res.apk.  Usage: aapt.py BASEDIR AARDIR TARGETDIR

The AARs' resources were compiled for aapt2; each is copied to TARGETDIR/lib-res with what aapt1
does not read rewritten (<id> tags, <macro>, attributes named twice in one styleable) and with the
folders for API levels above the framework's left out."""
import os, re, shutil, subprocess, sys

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29


def api_level(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


# Framework attributes newer than API 29 that library styleables name, with their ids on the SDK the
# tests run on: R gets them back after aapt, so library code that reads them finds its index.
NEWER_ATTRS = {"lStar": 0x01010647}
DROPPED = set()


def drop_newer_attrs(text, known):
    """Leaves out what names framework attributes newer than API 29 (android:lStar and the like)."""
    unknown = lambda m: m.group(1) not in known
    for s, body in re.findall(r'<declare-styleable name="(\w+)"[^>]*>(.*?)</declare-styleable>', text, re.S):
        DROPPED.update((s, a) for a in re.findall(r'<attr name="android:(\w+)"', body) if a in NEWER_ATTRS and a not in known)
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: "" if unknown(m) else m.group(0), text)
    text = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', lambda m: "" if unknown(m) else m.group(0), text)
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if unknown(m) else m.group(0), text)


def clean_values(text, macros):
    text = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)', r"\1\2", text)
    text = re.sub(r'(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"', r"\1", text)
    text = expand(text, macros)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>", "", text, flags=re.S)

    def dedupe(m):
        seen, out = set(), []
        for line in re.findall(r"<attr\b[^>]*?/>|<attr\b.*?</attr>|\s+|<[^>]*>|[^<]+", m.group(2), flags=re.S):
            name = re.match(r'<attr\b[^>]*name="([^"]+)"', line)
            if name:
                if name.group(1) in seen:
                    continue
                seen.add(name.group(1))
            out.append(line)
        return m.group(1) + "".join(out) + m.group(3)

    return re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", dedupe, text, flags=re.S)


def expand(text, macros):
    """aapt2 puts a macro's value where @macro/NAME stands; aapt1 has no macros."""
    for _ in range(5):
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def read_macros(src):
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith("values"):
            for name in os.listdir(os.path.join(src, folder)):
                text = open(os.path.join(src, folder, name), encoding="utf-8").read()
                macros.update((m.group(1), m.group(2).strip())
                              for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, flags=re.S))
    return macros


def copy_res(src, dst, known):
    macros = read_macros(src)
    for folder in sorted(os.listdir(src)):
        if api_level(folder) > MAX_API or not os.listdir(os.path.join(src, folder)):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if name.endswith(".xml"):
                with open(s, encoding="utf-8") as f:
                    text = f.read()
                if folder.startswith("values"):
                    text = clean_values(text, macros)
                else:  # aapt1 wants an id declared (@+id) before a layout names it
                    text = re.sub(r'"@id/', '"@+id/', expand(text, macros))
                text = drop_newer_attrs(text, known)
                with open(d, "w", encoding="utf-8") as f:
                    f.write(text)
            else:
                shutil.copy(s, d)


def restore_newer_attrs(gen):
    """Puts each dropped framework attribute back into its styleable arrays and indices in every R."""
    for root, _, files in os.walk(gen):
        for f in files:
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            for s, a in DROPPED:
                m = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % s, text)
                if not m or ("%s_android_%s " % (s, a)) in text:
                    continue
                old = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
                new = sorted(old + [NEWER_ATTRS[a]])
                text = text[:m.start()] + m.group(1) + ", ".join("0x%08x" % x for x in new) + m.group(3) + text[m.end():]
                text = re.sub(r"(public static final int %s_(\w+) = )(\d+);" % s,
                              lambda n: n.group(1) + str(new.index(old[int(n.group(3))])) + ";", text)
                text = text.replace(m.group(1), "public static final int %s_android_%s = %d;\n    %s"
                                    % (s, a, new.index(NEWER_ATTRS[a]), m.group(1)), 1)
            open(path, "w", encoding="utf-8").write(text)


def main(base, aars, target):
    gen = os.path.join(target, "generated-sources", "r")
    libres = os.path.join(target, "lib-res")
    shutil.rmtree(gen, ignore_errors=True)
    shutil.rmtree(libres, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    args, pkgs, known = [], [], framework_attrs()
    for lib in sorted(os.listdir(aars)):
        res = os.path.join(aars, lib, "res")
        manifest = os.path.join(aars, lib, "AndroidManifest.xml")
        if not os.path.isfile(manifest):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        if pkg:
            pkgs.append(pkg.group(1))
        if os.path.isdir(res):
            copy_res(res, os.path.join(libres, lib), known)
            if os.path.isdir(os.path.join(libres, lib)):
                args += ["-S", os.path.join(libres, lib)]
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-m",
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(base, "src", "main", "res"), *args, "-I", FRAMEWORK,
           "--extra-packages", ":".join(pkgs), "-J", gen, "-F", os.path.join(target, "resources.ap_")]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    restore_newer_attrs(gen)
    # Robolectric reads the app's manifest and resource table from here
    conf = os.path.join(target, "robolectric", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={base}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={target}/resources.ap_\n"
                "android_custom_package=com.caltedor.android\n")


if __name__ == "__main__":
    main(*sys.argv[1:4])

#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Each AAR that the dependency plugin listed is unpacked once into target/aars; its classes.jar
   and libs/*.jar are exploded into target/classes (test-only AARs into target/test-classes).
2. Each AAR's res/ is copied with the rewrites that Debian's aapt 1 needs (aapt2-only syntax).
3. target/active-src is filled with links to src/main/java and stubs/, less the files named in
   pending.txt (unless the last argument is "true": compile everything).
4. aapt makes the R classes (the app's package, its extra packages and each AAR's package) and
   target/resources.ap_, which Robolectric loads.

Usage: prepare.py <basedir> <target> <framework-res.apk> <res dir> <pending.txt> <ignore-pending: true|false>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE, TARGET, FRAMEWORK, RES, PENDING, IGNORE_PENDING = sys.argv[1:7]
APP_PACKAGE = 'jp.co.welrefen.netkeiba'
# Packages of the app's own modules whose R the code imports.
APP_EXTRA_PACKAGES = ['jp.co.welrefen.base']
# Framework attributes that the API 29 framework-res.apk which aapt links against holds; AAR
# resources that set a newer one (android:lStar, API 31 ...) lose that item.
FRAMEWORK_ATTRS = set()
NEWER_USED = set()
# Folders qualified for a newer API (values-v31 ...) are left out: they name newer framework
# resources, and an API 29 device never reads them.
FRAMEWORK_API = 29


def load_framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    FRAMEWORK_ATTRS.update(re.findall(r'android:attr/(\w+)', out))


def newer_attr(name):
    return name not in FRAMEWORK_ATTRS


def read_list(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def newer(src, dst):
    return not os.path.exists(dst) or os.path.getmtime(src) > os.path.getmtime(dst)


def explode(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for info in z.infolist():
            n = info.filename
            if n.endswith('/') or n.startswith('META-INF/') and n.endswith(('.SF', '.RSA', '.DSA')):
                continue
            if n == 'module-info.class':
                continue
            z.extract(info, dest)


MACROS = {}


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', text)
    text = re.sub(r'\s*<item\s+name="android:(\w+)"\s*>[^<]*</item>',
                  lambda m: '' if newer_attr(m.group(1)) else m.group(0), text)
    # A styleable's newer framework attr becomes a local attr of the same R field name
    # (ColorStateListItem_android_lStar), so the library code that reads its index still links.
    def local_attr(m):
        if not newer_attr(m.group(1)):
            return m.group(0)
        NEWER_USED.add(m.group(1))
        return m.group(0).replace('android:', 'android_')
    text = re.sub(r'\s*<attr\s+name="android:(\w+)"\s*/>', local_attr, text)
    return text


def rewrite_other(text):
    text = re.sub(r'"@id/', '"@+id/', text)
    text = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: '' if newer_attr(m.group(1)) else m.group(0), text)
    return text


def inline_macros(text):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: MACROS.get(m.group(1), m.group(0)), text)


def copy_res(src, dst):
    if os.path.exists(dst):
        shutil.rmtree(dst)
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        api = re.search(r'-v(\d+)', rel.split(os.sep)[0])
        if api and int(api.group(1)) > FRAMEWORK_API:
            continue
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            s, d = os.path.join(root, f), os.path.join(dst, rel, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            text = rewrite_values(text) if rel.split(os.sep)[0].startswith('values') else rewrite_other(text)
            open(d, 'w', encoding='utf-8').write(inline_macros(text))
    if NEWER_USED:
        os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
        attrs = ''.join('    <attr name="android_%s" format="reference|color|float|dimension|integer|string|boolean|fraction" />\n'
                        % a for a in sorted(NEWER_USED))
        open(os.path.join(dst, 'values', 'newer_framework_attrs.xml'), 'w').write(
            '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + attrs + '</resources>\n')
        NEWER_USED.clear()


def unpack_aars():
    compile_aars = read_list('aar-compile.txt')
    test_aars = [a for a in read_list('aar-test.txt') if a not in compile_aars]
    unpacked = []
    for aars, classes in ((compile_aars, 'classes'), (test_aars, 'test-classes')):
        for aar in aars:
            name = os.path.basename(aar)[:-4]
            out = os.path.join(TARGET, 'aars', name)
            extracted = os.path.join(out, '.extracted')
            if newer(aar, extracted):
                if os.path.exists(out):
                    shutil.rmtree(out)
                with zipfile.ZipFile(aar) as z:
                    z.extractall(out)
                open(extracted, 'w').close()
            dest = os.path.join(TARGET, classes)
            exploded = os.path.join(dest, '.aar-' + name)
            if newer(extracted, exploded):
                jars = [os.path.join(out, 'classes.jar')]
                libs = os.path.join(out, 'libs')
                if os.path.isdir(libs):
                    jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
                for jar in jars:
                    if os.path.exists(jar):
                        explode(jar, dest)
                open(exploded, 'w').close()
            unpacked.append(out)
    return unpacked


def aar_package(out):
    """The AAR's package when its classes read its R class (aapt writes R only for those)."""
    manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    jar = os.path.join(out, 'classes.jar')
    if not os.path.exists(jar):
        return None
    needle = (package.replace('.', '/') + '/R$').encode()
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('.class') and needle in z.read(n):
                return package
    return None


def compile_r(r_src):
    """R classes are compiled once per change of the resources, into target/classes."""
    classes = os.path.join(TARGET, 'classes')
    sources = [os.path.join(d, f) for d, _, fs in os.walk(r_src) for f in fs if f.endswith('.java')]
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', classes] + sources, check=True)


def link_sources():
    pending = set()
    if IGNORE_PENDING != 'true':
        for line in open(PENDING, encoding='utf-8'):
            line = line.strip()
            if line and not line.startswith('#'):
                pending.add(line)
    active = os.path.join(TARGET, 'active-src')
    if os.path.exists(active):
        shutil.rmtree(active)
    count = 0
    for root_name in ('src/main/java', 'stubs'):
        root = os.path.join(BASE, root_name)
        for dirpath, _, files in os.walk(root):
            for f in files:
                if not f.endswith(('.java', '.kt')):
                    continue
                src = os.path.join(dirpath, f)
                rel_repo = os.path.relpath(src, BASE)
                if rel_repo in pending:
                    continue
                # A file whose name differs from its class (A.2.java) is linked under the class's
                # name so that javac accepts it.
                rel = os.path.relpath(src, root)
                dst = os.path.join(active, root_name.replace('/', '_'), rel)
                if f.endswith('.java') and f.count('.') > 1:
                    cls = re.search(r'public\s+(?:abstract\s+|final\s+)*(?:class|interface|enum)\s+(\w+)',
                                    open(src, encoding='utf-8').read())
                    if cls:
                        dst = os.path.join(os.path.dirname(dst), cls.group(1) + '.java')
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(src, dst)
                count += 1
    print('prepare: %d source files in the build, %d pending' % (count, len(pending)))


def run_aapt(aars):
    res_dirs = [RES]
    packages = list(APP_EXTRA_PACKAGES)
    for out in aars:
        packages.append(aar_package(out))
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            for root, _, files in os.walk(res):
                if root.split(os.sep)[-1].startswith('values'):
                    for f in files:
                        text = open(os.path.join(root, f), encoding='utf-8').read()
                        for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', text):
                            MACROS[m.group(1)] = m.group(2).strip()
    load_framework_attrs()
    for out in aars:
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(out, 'res-aapt')
            if newer(res, fixed) or newer(__file__, fixed):
                copy_res(res, fixed)
            res_dirs.append(fixed)
    packages = sorted(set(p for p in packages if p and p != APP_PACKAGE))
    inputs = [os.path.join(BASE, 'src/main/AndroidManifest.xml'), __file__]
    inputs += [os.path.join(d, f) for r in res_dirs if os.path.isdir(r) for d, _, fs in os.walk(r) for f in fs]
    stamp = os.path.join(TARGET, 'classes', '.r-compiled')
    apk = os.path.join(TARGET, 'resources.ap_')
    if os.path.exists(stamp) and all(not newer(i, stamp) for i in inputs) and os.path.exists(apk):
        return
    # Resources changed: every class that inlined an R constant is rebuilt from scratch.
    if os.path.exists(os.path.join(TARGET, 'classes')):
        shutil.rmtree(os.path.join(TARGET, 'classes'))
        unpack_aars()
    r_out = os.path.join(TARGET, 'generated-sources', 'r')
    if os.path.exists(r_out):
        shutil.rmtree(r_out)
    os.makedirs(r_out)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-J', r_out, '-F', os.path.join(TARGET, 'resources.ap_'),
           '--extra-packages', ':'.join(packages)]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for d in res_dirs:
        cmd += ['-S', d]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('prepare: aapt failed')
    compile_r(r_out)
    open(stamp, 'w').close()


def main():
    aars = unpack_aars()
    link_sources()
    run_aapt(aars)


if __name__ == '__main__':
    main()

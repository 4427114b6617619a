#!/usr/bin/env python3
"""R classes around aapt2.
  rclasses.py stable SRC_JAVA OUT        -> stable-ids file from the R classes that the tree commits
  rclasses.py libs R_TXT GEN SRC_JAVA PKG=LIB_R_TXT...
      -> GEN/<pkg>/R.java for each library package, holding the names of its own R.txt with the app's
         final values; a package whose R the tree commits gets none, and its committed values must equal
         the app's (exit 1 otherwise)."""
import os, re, sys
APP = 'com.evnotra.crazy'
FIELD = re.compile(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')
def committed(src):
    for dp, _, fs in os.walk(src):
        if 'R.java' not in fs: continue
        text = re.sub(r'private \w+\(\)\s*\{\s*\}', '', open(os.path.join(dp, 'R.java'), encoding='utf-8').read())
        pkg = re.search(r'package\s+([\w.]+)', text).group(1)
        for m in re.finditer(r"static final class (\w+)\s*\{(.*?)\}", text, re.S):
            for f in FIELD.finditer(m.group(2)):
                v = int(f.group(2), 0)
                if v >> 24 == 0x7f: yield pkg, m.group(1), f.group(1), v
def read_rtxt(p):
    vals = {}
    for line in open(p, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4: vals[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return vals
if sys.argv[1] == 'stable':
    with open(sys.argv[3], 'w') as out:
        for pkg, typ, name, v in sorted(set(committed(sys.argv[2]))):
            out.write(f'{APP}:{typ}/{name} = 0x{v:08x}\n')
    sys.exit(0)
app = read_rtxt(sys.argv[2]); gen, src = sys.argv[3], sys.argv[4]
bad = 0
for pkg, typ, name, v in committed(src):
    got = app.get((typ, name))
    if got is None or int(got[1], 0) != v:
        print(f'pinned id mismatch: {pkg}.R.{typ}.{name} = 0x{v:08x}, aapt2 gave {got}', file=sys.stderr); bad = 1
have = {pkg for pkg, *_ in committed(src)}
for arg in sys.argv[5:]:
    pkg, rtxt = arg.split('=', 1)
    if pkg in have or pkg == APP: continue
    types = {}
    for (typ, name) in read_rtxt(rtxt):
        if (typ, name) in app: types.setdefault(typ, []).append(name)
    d = os.path.join(gen, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as out:
        out.write(f'package {pkg};\n\npublic final class R {{\n')
        for typ in sorted(types):
            out.write(f'  public static final class {typ} {{\n')
            for name in sorted(types[typ]):
                kind, val = app[(typ, name)]
                out.write(f'    public static final {"int[]" if kind == "int[]" else "int"} {name} = {val};\n')
            out.write('  }\n')
        out.write('}\n')
sys.exit(bad)
